/*
 * Compiles three small sources in a temporary directory with the system Java compiler and
 * PageProcesser. It then checks the generated CollecttedPageMap source and its class file. Both
 * x.ui classes carry the Page annotation, but only one extends x.impl.base.BasePage, and the
 * assertions expect only that one in the map.
 */
package com.evvovik.android.annoation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvovik.android.annoation.pageframe.handle.PageProcesser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.junit.Test;

/** javac runs the page-map processor over annotated pages and it writes CollecttedPageMap. */
public class PageProcesserTest {

    @Test
    public void generatesPageMapForAnnotatedPages() throws Exception {
        Path dir = Files.createTempDirectory("pageproc");
        Path src = dir.resolve("src");
        Path out = dir.resolve("out");
        Files.createDirectories(src.resolve("x/impl/base"));
        Files.createDirectories(src.resolve("x/ui"));
        Files.createDirectories(out);
        // The base class goes under x.impl.base, and PageHome extends it.
        Files.write(src.resolve("x/impl/base/BasePage.java"),
                "package x.impl.base; public class BasePage {}".getBytes());
        Files.write(src.resolve("x/ui/PageHome.java"), ("package x.ui;"
                + "@com.evvovik.android.annoation.pageframe.def.Page"
                + " public class PageHome extends x.impl.base.BasePage {}").getBytes());
        // Annotated like PageHome but without the base class, so it must not appear in the output.
        Files.write(src.resolve("x/ui/NotAPage.java"), ("package x.ui;"
                + "@com.evvovik.android.annoation.pageframe.def.Page public class NotAPage {}").getBytes());

        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null);
        // -s writes generated sources into the same out directory. The test's classpath lets javac
        // resolve the Page annotation and the processor's own classes.
        JavaCompiler.CompilationTask task = javac.getTask(null, fm, null,
                Arrays.asList("-d", out.toString(), "-s", out.toString(),
                        "-classpath", System.getProperty("java.class.path")),
                null, fm.getJavaFileObjects(src.resolve("x/impl/base/BasePage.java").toFile(),
                        src.resolve("x/ui/PageHome.java").toFile(), src.resolve("x/ui/NotAPage.java").toFile()));
        // Setting the processor directly makes javac run it without service discovery.
        task.setProcessors(Collections.singletonList(new PageProcesser()));
        // call returns true only if the whole compilation succeeded, including the generated file.
        assertTrue(task.call());

        // The processor fixes the output package, independent of the pages' package.
        File gen = out.resolve("com/hh/android/fund/impl/CollecttedPageMap.java").toFile();
        assertTrue(gen.exists());
        String text = new String(Files.readAllBytes(gen.toPath()));
        // The key joins the last package segment and the class name, so x.ui.PageHome becomes
        // ui_PageHome.
        assertTrue(text.contains("ui_PageHome = \"x.ui.PageHome\""));
        assertFalse(text.contains("NotAPage"));
        // The class file shows that the generated source was compiled in the same run.
        assertEquals(true, out.resolve("com/hh/android/fund/impl/CollecttedPageMap.class").toFile().exists());
    }
}
