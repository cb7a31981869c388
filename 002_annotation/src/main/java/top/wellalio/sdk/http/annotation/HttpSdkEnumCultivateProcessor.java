/*
 * Runs during compilation for elements marked @HttpSdkEnumCultivate and hands each marked enum to
 * a Resolver that rewrites it. init builds a logger that reports through the compiler's Messager
 * and keeps the JavacEnumCultivateResolver only if its test accepts the environment. process then
 * cultivates each enum, notes it, and warns about any other kind of element.
 */
package top.wellalio.sdk.http.annotation;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

import top.wellalio.sdk.http.annotation.resolver.JavacEnumCultivateResolver;
import top.wellalio.sdk.http.annotation.resolver.Resolver;
import top.wellalio.sdk.http.annotation.resolver.ResolverMetadata;

/**
 * Cultivates the enums marked with {@link HttpSdkEnumCultivate}.
 */
@SupportedAnnotationTypes("top.wellalio.sdk.http.annotation.HttpSdkEnumCultivate")
public class HttpSdkEnumCultivateProcessor extends AbstractProcessor {

    private Logger logger;

    private ResolverMetadata metadata;

    /**
     * Stays null when the resolver rejects the environment, which process treats as switched off.
     */
    private Resolver resolver;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        logger = new StringFormatLogger() {
            @Override
            protected void print(Diagnostic.Kind kind, String message) {
                processingEnv.getMessager().printMessage(kind, message);
            }
        };
        metadata = new ResolverMetadata(processingEnv);
        Resolver candidate = new JavacEnumCultivateResolver();
        if (candidate.test(metadata)) {
            resolver = candidate;
        } else {
            logger.warning("No resolver accepts %s: @HttpSdkEnumCultivate is ignored", processingEnv.getClass());
        }
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Declaring the latest version keeps javac from warning that the processor supports an
        // older source level than the one being compiled.
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        if (resolver == null) {
            // Returning false leaves the annotation unclaimed, so other processors may still
            // handle it.
            return false;
        }
        for (Element element : roundEnv.getElementsAnnotatedWith(HttpSdkEnumCultivate.class)) {
            // Only enums reach the resolver, since it adds an enum constant to the type's tree; a
            // class such as the test's NotAnEnum is left unchanged.
            if (element.getKind() == ElementKind.ENUM) {
                resolver.resolve(metadata, (TypeElement) element);
                logger.note("@HttpSdkEnumCultivate cultivated %s", element);
            } else {
                logger.warning("@HttpSdkEnumCultivate takes effect on enums only, not on %s", element);
            }
        }
        return true;
    }
}
