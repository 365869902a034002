/*
 * Runtime-retained method annotation read by EventBus.register. priority -1, the default, means
 * plain type matching, and any other value routes delivery through Event wrappers. threadMode
 * defaults to the posting thread.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe
{
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
    int priority() default -1;
}
