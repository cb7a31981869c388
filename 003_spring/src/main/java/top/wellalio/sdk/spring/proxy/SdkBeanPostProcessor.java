/*
 * Applies @Sdk in two phases of a Spring context. Before any bean is created,
 * postProcessBeanFactory checks each @Sdk class's profiles against the environment and supplies
 * the host property as constructor argument 0. While each bean is created, the Determinant init
 * callback runs before initialization, and afterwards an @Sdk bean whose model is JDK is replaced
 * by a proxy. The Determinant destroy callback runs when the context closes, and checked
 * exceptions from either callback are rethrown wrapped in SdkException.
 */
package top.wellalio.sdk.spring.proxy;

import java.lang.reflect.Proxy;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.DestructionAwareBeanPostProcessor;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.core.env.Environment;
import org.springframework.core.env.Profiles;
import org.springframework.util.ClassUtils;

import top.wellalio.sdk.core.exception.SdkException;
import top.wellalio.sdk.proxy.ProxyModel;
import top.wellalio.sdk.spring.annotation.Sdk;
import top.wellalio.sdk.spring.beans.DeterminantDisposableBean;
import top.wellalio.sdk.spring.beans.DeterminantInitializingBean;

/**
 * Applies {@link Sdk} to the beans of a Spring context: checks its profile, hands the host property
 * to the constructor, runs the Determinant callbacks and proxies the bean by its {@link ProxyModel}.
 */
public class SdkBeanPostProcessor implements BeanFactoryPostProcessor, DestructionAwareBeanPostProcessor {

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
        Environment environment = (Environment) beanFactory.getBean("environment");
        for (String beanName : beanFactory.getBeanDefinitionNames()) {
            BeanDefinition definition = beanFactory.getBeanDefinition(beanName);
            // A definition without a class name cannot be checked for @Sdk, so it is skipped.
            if (definition.getBeanClassName() == null) {
                continue;
            }
            Class<?> type = ClassUtils.resolveClassName(definition.getBeanClassName(), beanFactory.getBeanClassLoader());
            // A merged lookup, so @Sdk is also found when it sits on another annotation.
            Sdk sdk = AnnotatedElementUtils.findMergedAnnotation(type, Sdk.class);
            if (sdk == null) {
                continue;
            }
            String[] profiles = sdk.profile().value();
            // Profiles.of matches when any listed profile is active; an empty list skips the
            // check, and a mismatch aborts the context refresh.
            if (profiles.length > 0 && !environment.acceptsProfiles(Profiles.of(profiles))) {
                throw new ProfileMismatchException(type.getName() + " requires a profile of " + String.join(", ", profiles));
            }
            if (!sdk.hostProperty().isEmpty()) {
                // getRequiredProperty throws when the property is missing, so a named but unset
                // host property also fails the refresh.
                definition.getConstructorArgumentValues()
                        .addIndexedArgumentValue(0, environment.getRequiredProperty(sdk.hostProperty()));
            }
        }
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) {
        if (bean instanceof DeterminantInitializingBean) {
            try {
                ((DeterminantInitializingBean) bean).afterPropertiesSet();
            } catch (Exception e) {
                throw new SdkException(e);
            }
        }
        return bean;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) {
        Sdk sdk = AnnotatedElementUtils.findMergedAnnotation(bean.getClass(), Sdk.class);
        if (sdk == null || sdk.model() != ProxyModel.JDK) {
            return bean;
        }
        // The proxy implements every interface of the bean's class but not the class itself, so
        // the bean can then be looked up only by an interface; AopUtils rethrows the bean's own
        // exception rather than a reflection wrapper.
        return Proxy.newProxyInstance(bean.getClass().getClassLoader(), ClassUtils.getAllInterfacesForClass(bean.getClass()),
                (proxy, method, args) -> AopUtils.invokeJoinpointUsingReflection(bean, method, args));
    }

    @Override
    public void postProcessBeforeDestruction(Object bean, String beanName) {
        if (bean instanceof DeterminantDisposableBean) {
            try {
                ((DeterminantDisposableBean) bean).destroy();
            } catch (Exception e) {
                throw new SdkException(e);
            }
        }
    }
}
