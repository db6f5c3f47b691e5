package androidx.databinding;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.regex.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchLayoutsCheck {
    @Test
    public void check() throws Exception {
        Application c = RuntimeEnvironment.getApplication();
        c.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        String src = new String(Files.readAllBytes(Paths.get("/work/main/src/main/java/net/zallerel/driver/app/DataBinderMapperImpl.java")));
        Matcher m = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\) \\{\\s*(?://[^\\n]*\\s*)*return new (\\w+)\\(bindingComponent, view\\);").matcher(src);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = m.group(1), cls = m.group(2);
            try {
                int id = c.getResources().getIdentifier(name, "layout", c.getPackageName());
                View v = LayoutInflater.from(c).inflate(id, new FrameLayout(c), false);
                Object b = Class.forName("app.ui.binding3." + cls).getConstructor(DataBindingComponent.class, View.class).newInstance(null, v);
                for (Class<?> t = b.getClass(); t != ViewDataBinding.class; t = t.getSuperclass())
                    for (Field f : t.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers())) continue;
                        if (!View.class.isAssignableFrom(f.getType()) && !androidx.viewbinding.ViewBinding.class.isAssignableFrom(f.getType())) continue;
                        f.setAccessible(true);
                        if (f.get(b) == null) out.append(name).append(" ").append(cls).append(": null ").append(f.getName()).append('\n');
                    }
                out.append("OK ").append(name).append('\n');
            } catch (Throwable e) {
                Throwable r = e instanceof InvocationTargetException ? e.getCause() : e;
                out.append(name).append(" ").append(cls).append(": ").append(r).append('\n');
            }
        }
        Files.write(Paths.get("/tmp/db/scratch/out.txt"), out.toString().getBytes());
    }
}
