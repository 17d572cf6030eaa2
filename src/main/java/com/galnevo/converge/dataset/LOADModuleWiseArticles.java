package com.galnevo.converge.dataset;

/**
 * Answer of the module-wise article listing by module id.
 */
public class LOADModuleWiseArticles {

}
