/*
 * Message handler on the current thread's looper, or on the main looper when the thread has none.
 * For message code 1 it checks Google Play services availability and posts a notification only
 * when the error can be resolved by the user. Any other code is logged and ignored.
 */
package app.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import handler.BaseHandler;

@SuppressLint("HandlerLeak")
final class ErrorHandler
  extends BaseHandler
{
  final GoogleApiAvailability apiAvailability;
  private final Context appContext;
  
  public ErrorHandler(GoogleApiAvailability availability, Context context)
  {
    super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
    this.apiAvailability = availability;
    // Keeps the application context, not the context that was passed in.
    this.appContext = context.getApplicationContext();
  }
  
  @Override
  public final void handleMessage(Message message)
  {
    if (message.what != 1)
    {
      Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + message.what);
      return;
    }
    // The status is read when the message arrives, not when the handler is built.
    int status = apiAvailability.isGooglePlayServicesAvailable(appContext);
    if (apiAvailability.isUserResolvableError(status)) {
      apiAvailability.showErrorNotification(appContext, status);
    }
  }
}
