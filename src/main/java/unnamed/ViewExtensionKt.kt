/*
 * Extension functions that load images into ImageViews through Glide with gender-based or
 * name-rendered placeholders, set update-status text on TextViews from a DataWrapper, and render
 * views off-screen into bitmaps. The name-rendered placeholders go through toDrawable and
 * toBitmap, which cast the context to Activity, so those loaders need an Activity-backed view. The
 * JvmName annotation sets the class name under which Java callers see these top-level functions.
 */
@file:JvmName("ViewExtensionsKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.annotation.LayoutRes
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import whiz.android.dpuplus.USparkApp
import whiz.android.dpuplus.prd.R
import java.util.Date

fun ViewGroup.inflate(@LayoutRes layoutRes: Int,
                      parent: ViewGroup? = this) {
    // With a non-null parent, LayoutInflater attaches the inflated view to it, which is the
    // default here; passing null inflates a detached view that is then dropped, since nothing is
    // returned.
    LayoutInflater.from(context).inflate(layoutRes, parent)
}

fun EditText.showKeyboard() {
    // The soft keyboard is only shown for a view that holds focus, so focus is requested first.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun ImageView.showUserProfileCircle() {
    val student = SessionStorageKt.retrieveStudent(context)
    val gender = student?.gender
    // Male is the default, so a missing student, a null gender or an unknown gender value all get
    // the male circle.
    var placeholderRes = R.drawable.ic_male_circular
    if (gender == Gender.Male.value) {
        placeholderRes = R.drawable.ic_male_circular
    } else if (gender == Gender.Female.value) {
        placeholderRes = R.drawable.ic_female_circular
    }
    val options = RequestOptions.placeholderOf(placeholderRes)
            .error(placeholderRes)
            .circleCrop()

    // Prefer the locally stored profile image; otherwise fall back to the student's image
    var loaded: ViewTarget<ImageView, Drawable>? = null;
    // let runs only for a non-null URI, so loaded stays null when no local image is stored.
    USparkApp.profileImageUri()?.let {
        loaded = Glide.with(this)
                .load(it)
                .apply(options)
                .into(this)
    };
    // A null profileImageUrl, as when no student is stored, still ends on the gender placeholder,
    // because it is also the error image.
    if (loaded == null) {
        Glide.with(this)
                .load(student?.profileImageUrl)
                .apply(options)
                .into(this)
    }
}

fun ImageView.show(imageUrl: String) {
    val placeholder = R.drawable.ic_male
    val options = RequestOptions
            .placeholderOf(placeholder)
            .error(placeholder)
            .centerCrop()
    Glide.with(this)
            .load(imageUrl)
            .apply(options)
            .into(this)
}

/**
 * No request options are applied, so there is no placeholder, error image or crop.
 */
fun ImageView.showSimple(imageUrl: String) {
    Glide.with(this)
            .load(imageUrl)
            .into(this)
}

fun ImageView.showPostImage(imageUrl: String) {
    val placeholder = R.drawable.ic_male
    val options = RequestOptions
            .placeholderOf(placeholder)
            .error(placeholder)
    Glide.with(this)
            .load(imageUrl)
            .apply(options)
            .into(this)
}

fun ImageView.showFaculty(imageUrl: String) {
    val placeholder = R.drawable.ic_default_faculty
    val options = RequestOptions
            .placeholderOf(placeholder)
            .error(placeholder)
    Glide.with(this)
            .load(imageUrl)
            .apply(options)
            .into(this)
}

fun ImageView.show(imageUri: Uri) {
    val placeholder = R.drawable.ic_male
    val options = RequestOptions
            .placeholderOf(placeholder)
            .error(placeholder)
            .centerCrop()
    Glide.with(this)
            .load(imageUri)
            .apply(options)
            .into(this)
}

fun ImageView.showSmallClassMemberProfileCircle(imageUrl: String, member: ClassMember? = null, color: Int = 0) {
    // The rendered name view serves as placeholder and error image
    val nameView = ClassMemberNameView(context)
    // Without a member, the URL string itself is handed to the name view as the text to render.
    if (member != null) {
        nameView.setName(member.toDisplayName())
    } else {
        nameView.setName(imageUrl)
    }
    // Zero means no colour was given, so the name view keeps its own colour; Color.TRANSPARENT,
    // which is also 0, cannot be chosen.
    if (color != 0) {
        nameView.setNameColor(color)
    }
    // The placeholder is a bitmap snapshot taken now, so later changes to nameView do not reach
    // it.
    val placeholder = nameView.toDrawable(context)
    val options = RequestOptions.placeholderOf(placeholder)
            .error(placeholder)
            .circleCrop()
    Glide.with(this)
            .load(imageUrl)
            .apply(options)
            .into(this)
}

fun ImageView.showAttachmentImage(attachment: Attachment) {
    // Glide is bound to the context rather than the view, and only an error image is set, so the
    // view shows no placeholder while loading.
    Glide.with(context)
            .load(attachment.url)
            .apply(RequestOptions()
                    .error(R.drawable.ic_male))
            .into(this)
}

fun ImageView.showLocalProfileCircle(gender: String) {
    // Any value other than the male one, including unknown ones, gets the female icon, unlike
    // showUserProfileCircle, which defaults to male.
    val placeholderResId = if (gender == Gender.Male.value)
        R.drawable.ic_male
    else
        R.drawable.ic_female
    val options = RequestOptions
            .placeholderOf(placeholderResId)
            .error(placeholderResId)
            .circleCrop()
    Glide.with(this)
            .load(SessionStorageKt.retrieveProfileImage(context))
            .apply(options)
            .into(this)
}


fun ImageView.showVirtualCardProfile(imageUrl: String, gender: String) {
    val placeholderResId = if (gender == Gender.Male.value)
        R.drawable.ic_male
    else
        R.drawable.ic_female
    val options = RequestOptions
            .placeholderOf(placeholderResId)
            .error(placeholderResId)
    Glide.with(this)
            .load(imageUrl)
            .apply(options)
            .into(this)
}

fun ImageView.showProfileCircle(imageUrl: String, gender: String) {
    val placeholderResId = if (gender == Gender.Male.value)
        R.drawable.ic_male
    else
        R.drawable.ic_female
    val options =
        RequestOptions
            .placeholderOf(placeholderResId)
            .error(placeholderResId)
            .circleCrop()
    Glide.with(this)
            .load(imageUrl)
            .apply(options)
            .into(this)
}

fun ImageView.showProfileCircle(uri: Uri, gender: String) {
    val placeholderResId = if (gender == Gender.Male.value)
        R.drawable.ic_male
    else
        R.drawable.ic_female
    Glide.with(this)
            .load(uri)
            .apply(RequestOptions
                    .placeholderOf(placeholderResId)
                    .error(placeholderResId)
                    .circleCrop())
            .into(this)
}

fun ImageView.showClassMemberProfileCircle(imageUrl: String, member: ClassMember, color: Int = Color.WHITE) {
    val nameView = ClassMemberNameView(context)
    nameView.setName(member.toDisplayName())
    // The colour is always applied, white unless given, unlike the small variant, which skips a
    // zero colour.
    nameView.setNameColor(color)
    val placeholder = nameView.toDrawable(context)
    val options = RequestOptions
            .placeholderOf(placeholder)
            .error(placeholder)
            .circleCrop()
    Glide.with(this)
            .load(imageUrl)
            .apply(options)
            .into(this)

}

fun TextView.showUpdatingData() {
    text = context.resources.getString(R.string.update_new_data)
}

fun TextView.showUpdateFailed() {
    text = context.resources.getString(R.string.update_failed)
}

fun TextView.showLatestUpdated(dateTime: Date = Date()) {
    text = ContextUtilsKt.getLatestUpdatedDateTime(context, dateTime)
    visibility = View.VISIBLE
}

/**
 * Null and cached data both read as updating, since a network result is still expected; any other
 * source leaves the text unchanged.
 */
fun TextView.showViewState(dataWrapper: DataWrapper<*>?) {
    if (dataWrapper == null) {
        showUpdatingData()
    } else if (dataWrapper.source == DataSource.CACHE) {
        showUpdatingData()
    } else if (dataWrapper.source == DataSource.NETWORK) {
        // For a network result: data present shows the current time; no data with success false
        // shows failure; no data with success true or null shows lastUpdated, or the current time
        // if that is null.
        if (dataWrapper.data != null) {
            showLatestUpdated(Date())
        } else if (dataWrapper.success == false) {
            showUpdateFailed()
        } else {
            showLatestUpdated(dataWrapper.lastUpdated ?: Date())
        }
    }
}

fun View.toBitmap(context: Context): Bitmap {
    val displayMetrics = DisplayMetrics()
    (context as Activity).windowManager
            .defaultDisplay.getMetrics(displayMetrics)
    // Any existing layout params are replaced with wrap-content ones before the view is measured.
    layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
    measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
    layout(0, 0, displayMetrics.widthPixels,
            displayMetrics.heightPixels)
    buildDrawingCache()
    // The bitmap takes the measured size, not the display size; Bitmap.createBitmap throws if
    // either measured dimension is zero.
    val bitmap = Bitmap.createBitmap(measuredWidth,
            measuredHeight,
            Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

fun View.toDrawable(context: Context): Drawable {
    return BitmapDrawable(context.resources, toBitmap(context))
}

fun View.toGrayScale() {
    val matrix = ColorMatrix()
    // Saturation 0 removes all colour and keeps luminance, turning the view grayscale.
    matrix.setSaturation(0f)

    val paint = Paint()
    paint.colorFilter = ColorMatrixColorFilter(matrix)

    // The paint's colour filter applies to the whole software layer, so every child is drawn gray;
    // the effect stays until the layer type or paint is reset.
    setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
}

fun View.showView() {
    visibility = View.VISIBLE
}

/** A string resource id is looked up; any other content is shown as its text, none as empty. */
fun TextView.bindText(displayText: DisplayText<*>?) {
    val content = displayText?.content
    // Any Int content is looked up as a resource id, so an Int meant as literal text would be
    // looked up rather than shown.
    text = if (content is Int) context.getString(content) else content?.toString() ?: ""
}
