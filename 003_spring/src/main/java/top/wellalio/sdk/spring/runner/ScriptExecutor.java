package top.wellalio.sdk.spring.runner;

import com.alibaba.qlexpress4.exception.QLException;

import top.wellalio.sdk.core.lang.Nullable;

/**
 * Simple encapsulation of a script execution that may throw the
 * {@link com.alibaba.qlexpress4.exception.QLException} of QLExpress.
 *
 * <h2>Tip</h2>
 * For exception capture and handling, it will not damage the semantics of the method itself,
 * nor will it pollute the method scope. It is not convenient for the direct exception capture
 * of {@code com.alibaba.qlexpress4.Express4Runner$QLRunner.execute()}.
 * <p>So the encapsulated lambda type {@link ScriptExecutor} can more conveniently
 * handle the semantics of the script engine.
 *
 *
 * <h2>Questions</h2>
 * Though the lambda form is more concise, it is not conducive to maintenance due to
 * readability issues unless the body is very simple, for example:
 * <pre>
 *    {@code
 *           () -> {
 *                ScriptQueryWrapper script = getScript();
 *                return runner.execute(
 *                    script.getLogicScript(),
 *                    script.getContext(), dynamicQueryParameter);
 *           }
 *    }
 * </pre>
 * <p>The readability of this lambda scheme is limited by the above scenarios of simple return values.
 * Once the abstraction of deconstruction of variables is required, it will be very inefficient.
 * In this scenario, the use of classical up-down wording makes the logic clearer
 * and more maintainable.</p>
 */
@FunctionalInterface
public interface ScriptExecutor {

    /**
     * Execute an invocation that matches the invocation condition of the script
     * to obtain the execution result present in the method.
     *
     * @return the execution result of the script, may be {@code null}.
     * @throws QLException The {@code QLRunner} script engine returns an exception.
     */
    @Nullable
    Object execute() throws QLException;

}
