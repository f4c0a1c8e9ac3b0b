package handler;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the library's base handler: a plain android.os.Handler on the given looper. */
public class BaseHandler extends Handler {
    public BaseHandler(Looper looper) { super(looper); }
}
