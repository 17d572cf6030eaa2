package com.galnevo.converge.dataset.unidirect;

public class UniDirectCountry {
}
