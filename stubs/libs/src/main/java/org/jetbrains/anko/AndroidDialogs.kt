// Stand-in for Anko's dialog functions (org.jetbrains.anko.AndroidDialogsKt, not served by any
// registry), written from the app's callers: alert builders and progress dialogs.
@file:Suppress("DEPRECATION") // android.app.ProgressDialog

package org.jetbrains.anko

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface

fun Context.alert(message: CharSequence, init: (AlertBuilder<DialogInterface>.() -> Unit)?): AlertBuilder<DialogInterface> {
    val builder = AndroidAlertBuilder(this)
    builder.message = message
    if (init != null) {
        builder.init()
    }
    return builder
}

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> {
    val builder = AndroidAlertBuilder(this)
    builder.init()
    return builder
}

/**
 * Java form of alert(message, title, init) with Kotlin's default mask: bit 4 leaves out the init
 * block. The caller leaves out the title (bit 2), so no title is shown; the marker is unused.
 */
@Suppress("UNUSED_PARAMETER")
fun alert(
        context: Context,
        message: CharSequence,
        title: CharSequence?,
        init: (AlertBuilder<DialogInterface>.() -> Unit)?,
        mask: Int,
        marker: Any?
): AlertBuilder<DialogInterface> =
        context.alert(message, if (mask and 4 != 0) null else init)

/** A spinning progress dialog; it is shown by the caller (show() / dismiss()). */
fun Context.indeterminateProgressDialog(message: CharSequence?, init: (ProgressDialog.() -> Unit)?): ProgressDialog =
        createProgressDialog(this, true, message, init)

/**
 * Java form of progressDialog(message, title, init) with Kotlin's default mask: a progress dialog
 * with a bar; bit 4 leaves out the init block. The caller leaves out the title (bit 2), so no title
 * is shown; the marker is unused.
 */
@Suppress("UNUSED_PARAMETER")
fun progressDialog(
        context: Context,
        message: CharSequence?,
        title: CharSequence?,
        init: (ProgressDialog.() -> Unit)?,
        mask: Int,
        marker: Any?
): ProgressDialog = createProgressDialog(context, false, message, if (mask and 4 != 0) null else init)

private fun createProgressDialog(
        context: Context,
        indeterminate: Boolean,
        message: CharSequence?,
        init: (ProgressDialog.() -> Unit)?
): ProgressDialog {
    val dialog = ProgressDialog(context)
    dialog.isIndeterminate = indeterminate
    if (!indeterminate) {
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    }
    if (message != null) {
        dialog.setMessage(message)
    }
    if (init != null) {
        dialog.init()
    }
    return dialog
}
