package com.galnevo.converge.util;

public class CarouselEffectTransformer {
}
