/*
 * Adds one enum constant, built from the @HttpSdkEnumCultivate values, as the first member of the
 * marked enum by editing javac's syntax tree before the enum is compiled. The cast to
 * JavacProcessingEnvironment means it needs javac's own processing environment.
 */
package top.wellalio.sdk.http.annotation.resolver;

import java.util.Locale;

import javax.lang.model.element.TypeElement;

import com.sun.source.util.Trees;
import com.sun.tools.javac.code.Flags;
import com.sun.tools.javac.processing.JavacProcessingEnvironment;
import com.sun.tools.javac.tree.JCTree;
import com.sun.tools.javac.tree.TreeMaker;
import com.sun.tools.javac.util.Context;
import com.sun.tools.javac.util.List;
import com.sun.tools.javac.util.Names;

import top.wellalio.sdk.http.annotation.HttpSdkEnumCultivate;

/**
 * Puts the constant of {@link HttpSdkEnumCultivate} first in the enum, through javac's trees.
 */
public class JavacEnumCultivateResolver extends JavacProcessingEnvironmentResolver {

    @Override
    public void resolve(ResolverMetadata metadata, TypeElement element) {
        Context context = ((JavacProcessingEnvironment) metadata.getProcessingEnvironment()).getContext();
        TreeMaker maker = TreeMaker.instance(context);
        Names names = Names.instance(context);
        JCTree.JCClassDecl enumTree = (JCTree.JCClassDecl) Trees.instance(metadata.getProcessingEnvironment()).getTree(element);
        HttpSdkEnumCultivate cultivate = element.getAnnotation(HttpSdkEnumCultivate.class);
        // An empty name falls back to the simple name in upper case, so enum Api gains a constant
        // named API.
        String name = cultivate.name().isEmpty()
                ? element.getSimpleName().toString().toUpperCase(Locale.ROOT) : cultivate.name();
        // Gives the new nodes the enum's source position, so diagnostics about them point at the
        // enum.
        maker.at(enumTree.pos);
        // Arguments go in the order url, version, protocol, method, so the enum needs a
        // constructor taking String, String, HttpProtocol and HttpRequestMethod in that order.
        List<JCTree.JCExpression> arguments = List.of(maker.Literal(cultivate.url()), maker.Literal(cultivate.version()),
                constant(maker, names, cultivate.protocol()), constant(maker, names, cultivate.method()));
        JCTree.JCNewClass init = maker.NewClass(null, List.nil(), maker.Ident(enumTree.name), arguments, null);
        // Prepending gives the new constant ordinal 0 and moves the written constants up by one;
        // its name must not already be declared in the enum.
        enumTree.defs = enumTree.defs.prepend(maker.VarDef(
                maker.Modifiers(Flags.PUBLIC | Flags.STATIC | Flags.FINAL | Flags.ENUM),
                names.fromString(name), maker.Ident(enumTree.name), init));
    }

    private static JCTree.JCExpression constant(TreeMaker maker, Names names, Enum<?> value) {
        JCTree.JCExpression expression = null;
        // Builds a fully qualified reference, so HttpProtocol.NULLS becomes an Ident and Select
        // chain for top.wellalio.sdk.http.HttpProtocol.NULLS and the enum's file needs no import.
        for (String part : (value.getDeclaringClass().getName() + "." + value.name()).split("\\.")) {
            expression = expression == null
                    ? maker.Ident(names.fromString(part)) : maker.Select(expression, names.fromString(part));
        }
        return expression;
    }
}
