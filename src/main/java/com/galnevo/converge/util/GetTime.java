/*
 * Declares no members and cannot be subclassed.
 */
package com.galnevo.converge.util;

public final class GetTime {
}
