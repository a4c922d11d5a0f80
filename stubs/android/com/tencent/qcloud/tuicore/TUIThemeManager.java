// Stand-in for TUIKit's TUIThemeManager: resolves a theme attribute to a resource id. When the theme does not set
// the attribute, the colour or drawable resource of the same name is used.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class TUIThemeManager {
    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        Resources res = context.getResources();
        String name = res.getResourceEntryName(attrId);
        int id = res.getIdentifier(name, "color", context.getPackageName());
        return id != 0 ? id : res.getIdentifier(name, "drawable", context.getPackageName());
    }
}
