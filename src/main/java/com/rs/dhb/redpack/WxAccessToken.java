/*
 * Declares a type with no fields or methods of its own.
 */
package com.rs.dhb.redpack;

public class WxAccessToken {
}
