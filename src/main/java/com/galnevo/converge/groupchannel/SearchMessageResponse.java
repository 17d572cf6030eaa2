/*
 * A class with no fields or methods, so it carries no data.
 */
package com.galnevo.converge.groupchannel;

public class SearchMessageResponse {
}
