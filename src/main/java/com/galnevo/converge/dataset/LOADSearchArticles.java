/*
 * Declares an empty public class with no fields or methods.
 */
package com.galnevo.converge.dataset;

public class LOADSearchArticles {

}
