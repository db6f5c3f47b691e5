/*
 * Builds the shared workaround list once, when the class loads. On two listed brand and model
 * pairs, compared case-insensitively, a ModelSpecificWorkaround goes first, and a
 * DefaultWorkaround is always appended after it.
 */
package app.result.workarounds;

import a0.WorkaroundList;

import android.os.Build;

import java.util.ArrayList;

public final class WorkaroundRegistry {
    public static final WorkaroundList workarounds;

    static {
        ArrayList list = new ArrayList();
        String brand = Build.BRAND;
        // Extra workaround only for these two device models
        if (("HUAWEI".equalsIgnoreCase(brand) && "SNE-LX1".equalsIgnoreCase(Build.MODEL)) || ("HONOR".equalsIgnoreCase(brand) && "STK-LX1".equalsIgnoreCase(Build.MODEL))) {
            list.add(new ModelSpecificWorkaround());
        }
        list.add(new DefaultWorkaround());

        workarounds = new WorkaroundList(list);
    }
}
