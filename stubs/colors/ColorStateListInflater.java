package colors;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/** Stand-in for AndroidX's color state list inflater: hands on to ColorStateList.createFromXml. */
public final class ColorStateListInflater {
    private ColorStateListInflater() {}

    public static ColorStateList inflate(Resources res, XmlPullParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // The theme is ignored before API 23, unlike AndroidX's own parser.
        return Build.VERSION.SDK_INT >= 23 ? ColorStateList.createFromXml(res, parser, theme)
                : ColorStateList.createFromXml(res, parser);
    }
}
