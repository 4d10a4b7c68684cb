/*
 * Shows blocking alert dialogs for failed API calls, built with Anko's alert builder. The title is
 * a string resource formatted with the HTTP status code, and the body comes from
 * AlertMessagesKt.toAlertMessage. One variant offers a single OK button and the other offers retry
 * and cancel buttons, each forwarding to a caller-supplied callback. Both variants do nothing when
 * the context is null or the status is 404, and the $default overload supplies the shared no-op
 * action as the OK callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidDialogsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import whiz.android.dpuplus.prd.R;

public final class AlertUtilityKt {
   // Falls back to a no-op okClicked when bit 4 of the mask is set.
   public static void showApiResponseAlert$default(Context context, ApiErrorResponse errorResponse, Function0 okClicked, int mask, Object marker) {
      // Bit value 4 corresponds to the third parameter, okClicked. Context and errorResponse are
      // always passed through, and the marker argument is never read.
      showApiResponseAlert(context, errorResponse, (mask & 4) != 0 ? (Function0)EmptyClickAction.INSTANCE : okClicked);
   }

   /**
    * Single-button variant. okClicked runs only when the user presses OK, so it never runs when no
    * dialog is shown.
    */
   public static final void showApiResponseAlert(@Nullable final Context context, @NotNull final ApiErrorResponse errorResponse, @NotNull final Function0 okClicked) {
      Intrinsics.checkParameterIsNotNull(errorResponse, "errorResponse");
      Intrinsics.checkParameterIsNotNull(okClicked, "okClicked");
      // A null context returns silently without showing anything or invoking okClicked.
      if (context != null) {
         final int statusCode = errorResponse.getStatusCode();
         // A 404 status produces no dialog, and okClicked is not invoked in that case either.
         if (statusCode != 404) {
            Function1 alert = (Function1)(new Function1() {
               public Object invoke(Object receiver) {
                  this.invoke((AlertBuilder)receiver);
                  return Unit.INSTANCE;
               }

               public final void invoke(@NotNull AlertBuilder $this$alert) {
                  Intrinsics.checkParameterIsNotNull($this$alert, "$receiver");
                  // Back or outside taps cannot dismiss the dialog, so OK is the only way to close
                  // it, and closing it always runs okClicked.
                  $this$alert.setCancelable(false);
                  // The status code fills the format argument of the title resource, so a 500
                  // response shows its number in the title.
                  String text = context.getResources().getString(R.string.general_alertmessage_title, new Object[]{statusCode});
                  Intrinsics.checkExpressionValueIsNotNull(text, "context.resources.getStr…essage_title, statusCode)");
                  $this$alert.setTitle(text);
                  text = AlertMessagesKt.toAlertMessage(errorResponse, context);
                  Intrinsics.checkExpressionValueIsNotNull(text, "errorResponse.toAlertMessage(context)");
                  $this$alert.setMessage(text);
                  // Uses the platform's OK label instead of an app string resource.
                  $this$alert.positiveButton(android.R.string.ok, (Function1)(new Function1() {
                     public Object invoke(Object dialog) {
                        this.invoke((DialogInterface)dialog);
                        return Unit.INSTANCE;
                     }

                     public final void invoke(@NotNull DialogInterface it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        okClicked.invoke();
                     }
                  }));
               }
            });
            AndroidDialogsKt.alert(context, alert).show();
         }
      }

   }

   /**
    * Two-button variant. Unlike the single-button version it does not call setCancelable(false),
    * so the dialog can be dismissed without either callback running.
    */
   public static final void showApiResponseAlert(@Nullable final Context context, @NotNull final ApiErrorResponse errorResponse, @NotNull final Function0 retryClicked, @NotNull final Function0 cancelClicked) {
      Intrinsics.checkParameterIsNotNull(errorResponse, "errorResponse");
      Intrinsics.checkParameterIsNotNull(retryClicked, "retryClicked");
      Intrinsics.checkParameterIsNotNull(cancelClicked, "cancelClicked");
      // As in the single-button variant, a null context or a 404 status shows nothing and calls
      // neither callback.
      if (context != null) {
         final int statusCode = errorResponse.getStatusCode();
         if (statusCode != 404) {
            Function1 alert = (Function1)(new Function1() {
               public Object invoke(Object receiver) {
                  this.invoke((AlertBuilder)receiver);
                  return Unit.INSTANCE;
               }

               public final void invoke(@NotNull AlertBuilder $this$alert) {
                  Intrinsics.checkParameterIsNotNull($this$alert, "$receiver");
                  String text = context.getResources().getString(R.string.general_alertmessage_title, new Object[]{statusCode});
                  Intrinsics.checkExpressionValueIsNotNull(text, "context.resources.getStr…essage_title, statusCode)");
                  $this$alert.setTitle(text);
                  text = AlertMessagesKt.toAlertMessage(errorResponse, context);
                  Intrinsics.checkExpressionValueIsNotNull(text, "errorResponse.toAlertMessage(context)");
                  $this$alert.setMessage(text);
                  // Label for the positive (retry) button, read from the app's saving-error
                  // resources.
                  String buttonText = context.getResources().getString(R.string.app_setting_saving_error_positive);
                  Intrinsics.checkExpressionValueIsNotNull(buttonText, "context.resources.getStr…ng_saving_error_positive)");
                  $this$alert.positiveButton(buttonText, (Function1)(new Function1() {
                     public Object invoke(Object dialog) {
                        this.invoke((DialogInterface)dialog);
                        return Unit.INSTANCE;
                     }

                     public final void invoke(@NotNull DialogInterface dialog) {
                        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                        retryClicked.invoke();
                     }
                  }));
                  // Label for the negative (cancel) button, read from the same resource group.
                  buttonText = context.getResources().getString(R.string.app_setting_saving_error_negative);
                  Intrinsics.checkExpressionValueIsNotNull(buttonText, "context.resources.getStr…ng_saving_error_negative)");
                  $this$alert.negativeButton(buttonText, (Function1)(new Function1() {
                     public Object invoke(Object dialog) {
                        this.invoke((DialogInterface)dialog);
                        return Unit.INSTANCE;
                     }

                     public final void invoke(@NotNull DialogInterface dialog) {
                        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                        cancelClicked.invoke();
                     }
                  }));
               }
            });
            // The alert is shown immediately on the given context, which therefore has to be able
            // to host a dialog.
            AndroidDialogsKt.alert(context, alert).show();
         }
      }

   }
}
