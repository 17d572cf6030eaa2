/*
 * Serializable type with no fields, so deserializing into it keeps no data from the body.
 */
package com.galnevo.converge.dataset.Fourms;

import java.io.Serializable;

public class PostTopicResponse implements Serializable{

}
