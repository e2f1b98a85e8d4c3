package com.b.a.c.annotations;

import com.binary.struct.field.FieldType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段绑定注解
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldBinding {

    /**
     * 字段索引
     */
    int index();

    /**
     * 字段类型
     * 
     * @see FieldType
     */
    FieldType type();

}
