package com.obvetor.shouft.merchants.model;

/**
 * Holder of ImgListDTO, which is only used as a parameter type and has no members yet.
 */
public class FrozenModel {

    public static class ImgListDTO {
    }
}
