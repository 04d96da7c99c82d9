/*
 * Runtime-retained method annotation carrying an API identifier string, which reflection can read
 * from the annotated method.
 */
package com.belrivan.corp.pear.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口标识（如 "GET_v1/identity/corporation/{corporationId}/organization"），NetProxy 用它统计和去重
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetApiId {
    String value();
}
