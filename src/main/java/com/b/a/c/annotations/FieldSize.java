package com.b.a.c.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段大小注解
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldSize {

    /**
     * 字段长度
     *
     */
    int size();

    /**
     * 字段偏离位
     *
     */
    int offset() default 0;

}
