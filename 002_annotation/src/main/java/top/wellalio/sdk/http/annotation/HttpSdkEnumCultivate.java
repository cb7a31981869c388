package top.wellalio.sdk.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import top.wellalio.sdk.http.HttpProtocol;
import top.wellalio.sdk.http.HttpRequestMethod;

/**
 * 注解,通过该注解的标记性收集标记类.
 * <p>使用该注解仅在目标类型为标准的{@link Enum}时起效.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface HttpSdkEnumCultivate {

    /**
     * 目标需要发送请求的地址.
     *
     * <p>若包含参数,格式可参考:{@code /sdk/{}/change/status},或者{@code /sdk/{userId}/change/status}
     */
    String url();

    /**
     * @return 版本号,默认为空
     */
    String version() default "";

    /**
     * @return 请求使用的协议,默认为{@link HttpProtocol#NULLS}
     */
    HttpProtocol protocol() default HttpProtocol.NULLS;

    /**
     * @return 用于声明使用的请求方式, 默认的请求方式为{@link HttpRequestMethod#POST}
     */
    HttpRequestMethod method() default HttpRequestMethod.POST;

    /**
     * @return 生成类型的枚举名称
     */
    String name() default "";

}
