// Stand-in for LitePal's org.litepal.annotation.Column (LitePal is not served): the column options the models use.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** The column takes each value once: a save that repeats one fails. */
    boolean unique() default false;
}
