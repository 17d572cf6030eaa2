package com.galnevo.converge.dataset;

/**
 * Answer of the module-wise article listing.
 */
public class ArticlesModulewiseData {

}
