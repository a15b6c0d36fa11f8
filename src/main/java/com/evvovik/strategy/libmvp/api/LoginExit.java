/*
 * Empty class with no members; it carries no data or behaviour.
 */
package com.evvovik.strategy.libmvp.api;

public class LoginExit {
}
