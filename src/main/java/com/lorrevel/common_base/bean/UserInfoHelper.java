/*
 * Declares an empty public class that holds no fields, state or methods.
 */
package com.lorrevel.common_base.bean;

public class UserInfoHelper {
}
