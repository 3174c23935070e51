/*
 * Robolectric shadow for DexFile, through which ARouter.init lists class names. The constructor
 * ignores its path and close does nothing. entries turns each file in the route package's
 * directory on the test class path into a class name.
 */
package app.telvofen;

import dalvik.system.DexFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * This host has no dex files for ARouter.init to list: the "dex" lists the route classes on the
 * class path instead, so init finds the roots as on a device.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        String pkg = "com.alibaba.android.arouter.routes";
        // This works only while the package is a directory of loose class files; inside a jar the
        // resource is not a File.
        File dir = new File(ShadowDexFile.class.getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        List<String> names = new ArrayList<>();
        for (String file : dir.list()) {
            // Cutting ".class" from ARouter$$Group$$main.class leaves the class name to prefix
            // with the package; every file is taken to be a class file.
            names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
