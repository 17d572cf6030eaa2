package com.galnevo.converge.dataset;

/**
 * Answer of posting a comment on an article.
 */
public class LOADPostCommentArticle {

}
