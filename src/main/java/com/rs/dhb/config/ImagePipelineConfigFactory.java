/*
 * Builds a Fresco image pipeline config for the context, leaving every builder option at its
 * default.
 */
package com.rs.dhb.config;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class ImagePipelineConfigFactory {

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        return ImagePipelineConfig.newBuilder(context).build();
    }
}
