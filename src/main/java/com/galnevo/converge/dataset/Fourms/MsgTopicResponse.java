/*
 * Empty class in the forum package, with no fields or methods.
 */
package com.galnevo.converge.dataset.Fourms;

public class MsgTopicResponse {
}
