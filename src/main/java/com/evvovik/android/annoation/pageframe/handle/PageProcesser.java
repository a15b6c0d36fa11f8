/*
 * Collects, at compile time, each class marked with Page whose superclass chain reaches a class
 * named with the ending impl.base.BasePage, and generates a public class CollecttedPageMap in the
 * fixed package com.hh.android.fund.impl. That class holds one public static final String per
 * collected class, set to that class's qualified name. process clears the shared pageMap each
 * round, fills it through the recursive isExtendsBasePage check, then calls genJavaCode, which
 * reads the map and writes the source through the Filer.
 */
package com.evvovik.android.annoation.pageframe.handle;

import com.evvovik.android.annoation.pageframe.def.Page;
import com.google.auto.service.AutoService;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeKind;
import javax.tools.Diagnostic;

@AutoService(Processor.class)
public class PageProcesser extends AbstractProcessor {
    //需要map
    private Map pageMap = new HashMap();

    /**
     * 初始化操作
     *
     * @param processingEnv
     */
    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        processingEnv.getTypeUtils();
        processingEnv.getElementUtils();
    }

    //指定编译版本
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.RELEASE_8;
    }

    //## 第一步：指定需要处理的注解
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Exactly one annotation type is declared, given by its canonical name as the processor
        // API expects.
        Set<String> stringSet = new LinkedHashSet<>();
        stringSet.add(Page.class.getCanonicalName());
        return stringSet;
    }

    //第二步： 开始处理注解，需要的数据通过RoundEnv去获取
    //真正开始操作
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // pageMap is keyed by qualified name with the TypeElement as value, and it is emptied
        // every round. In a later round, such as the one that compiles the generated
        // CollecttedPageMap, no new Page classes appear, so the map stays empty and genJavaCode
        // writes nothing rather than creating the same file again.
        pageMap.clear();
        //通过RoundEnv元素获得所有的声明特定注解的元素(类)
        for (Element element : roundEnv.getElementsAnnotatedWith(Page.class)) {
            //只处理类
            if (element.getKind() != ElementKind.CLASS) {
                continue;
            }

            try {
                TypeElement typeElement = (TypeElement) element;
                //打印一个Log,观察是否会被调用一次
                processingEnv.getMessager().printMessage(Diagnostic.Kind.NOTE,typeElement.getSimpleName().toString());
                //判断是不是BasePage的子类
                if (isExtendsBasePage(typeElement)) {
                    // Only classes whose ancestry passes isExtendsBasePage are collected; other
                    // Page classes are just logged above.
                    pageMap.put(typeElement.getQualifiedName(),typeElement);
                }
            } catch (Exception e) {
                // The first exception ends the whole round: it is reported only as a NOTE, so
                // compilation goes on, and no code is generated for that round.
                processingEnv.getMessager().printMessage(Diagnostic.Kind.NOTE,e.getMessage());
                return true;
            }
        }
        try {
            genJavaCode();
        } catch (Exception e) {
            // genJavaCode errors, such as a class in the default package whose name has no dot,
            // are raised as ERROR and fail the build.
            processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,String.valueOf(e.getMessage()));
            return true;
        }
        // Returning true claims the Page annotation, so no later processor is offered it.
        return true;
    }


    //判断是否是BasePage的子类
    private boolean isExtendsBasePage(TypeElement typeElement){
        // Checks the superclass, not the class itself, and recurses upward. For example, with A
        // extends B and B extends x.impl.base.BasePage, the check of A's superclass B fails, the
        // recursion on B finds the match and returns true. java.lang.Object and interfaces report
        // a NONE superclass, which ends the walk with false.
        if(typeElement==null){
            return false;
        }
        if(typeElement.getSuperclass().getKind()== TypeKind.NONE){
            return false;
        }

        Element supElement=processingEnv.getTypeUtils().asElement(typeElement.getSuperclass());
        if(supElement.getKind()==ElementKind.CLASS){
            TypeElement supTypeElement= (TypeElement) supElement;
            //类全路径
            if(supTypeElement.getQualifiedName().toString().endsWith("impl.base.BasePage")){
                return true;
            }else {
               return isExtendsBasePage(supTypeElement);
            }
        }
        return false;
    }

    //根据javapoet生成java源文件
    private void genJavaCode(){
        // With nothing collected, no file is generated at all.
        if(pageMap==null || pageMap.size()<=0){
            return;
        }

        TypeSpec.Builder collectClassBuilder = TypeSpec.classBuilder("CollecttedPageMap")
                .addModifiers(Modifier.PUBLIC);
        // HashMap iteration order is unspecified, so the order of fields in the generated class is
        // too.
        for(Object tp:pageMap.keySet()){
            TypeElement tpElement= (TypeElement) pageMap.get(tp);
            String[] nameParts=tpElement.getQualifiedName().toString().split("\\.");

            processingEnv.getMessager().printMessage(Diagnostic.Kind.NOTE,nameParts.length+"");
            // The field name joins the last two dot-separated parts: com.a.ui.HomePage splits into
            // four parts and gives ui_HomePage, and a nested com.a.Outer.Inner gives Outer_Inner.
            // Two collected classes must differ in these two parts to get distinct fields, and a
            // one-part name makes index length-2 negative and throws.
            String fieldName=nameParts[nameParts.length-2]+"_"+nameParts[nameParts.length-1];
            processingEnv.getMessager().printMessage(Diagnostic.Kind.NOTE,fieldName);
            FieldSpec.Builder pageFieldBuild=FieldSpec.builder(String.class,fieldName);
            pageFieldBuild.addModifiers(Modifier.PUBLIC, Modifier.STATIC,Modifier.FINAL)
                    .initializer("\""+tpElement.getQualifiedName().toString()+"\"");
            FieldSpec pageField = pageFieldBuild.build();
            collectClassBuilder.addField(pageField);
            processingEnv.getMessager().printMessage(Diagnostic.Kind.NOTE,tpElement.getQualifiedName().toString());
        }

        JavaFile javaFile = JavaFile.builder("com.hh.android.fund.impl",
                collectClassBuilder.build()).build();
        try {
            // The Filer creates a given file only once per compilation. The IOException is
            // reported as a compiler error through the Messager.
            javaFile.writeTo(processingEnv.getFiler());
        } catch (IOException e) {
            processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,String.valueOf(e.getMessage()));
        }
    }
}
