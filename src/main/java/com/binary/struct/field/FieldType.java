package com.binary.struct.field;

/**
 * Value type of a bound binary field.
 */
public enum FieldType {
    INT, STRING
}
