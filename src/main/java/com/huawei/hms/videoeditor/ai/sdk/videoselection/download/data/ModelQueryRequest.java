/*
 * Holds the parameters of a model query and prints them in toString. The constructor sets every
 * field except modelSource, which keeps its default.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection.download.data;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

public class ModelQueryRequest {

  // model name
  @KeepOriginal
  public String modelName;

  // model source, "videoselection-kit"
  @KeepOriginal
  public String modelSource = "videoselection-kit";

  // model accuracy level
  @KeepOriginal
  public String modelAccuracyLevel;

  @KeepOriginal
  public int modelLevel;

  @KeepOriginal
  public int status;

  /**
   * modelSource is not a parameter, so each instance starts with "videoselection-kit" until the
   * public field is reassigned.
   */
  public ModelQueryRequest(String modelName, String modelAccuracyLevel, int modelLevel, int status) {
    this.modelName = modelName;
    this.modelAccuracyLevel = modelAccuracyLevel;
    this.modelLevel = modelLevel;
    this.status = status;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes and int fields are not. A null string prints as
    // 'null'.
    return "ModelQueryRequest{"
        + "modelName='"
        + modelName
        + '\''
        + ", modelSource='"
        + modelSource
        + '\''
        + ", modelAccuracyLevel='"
        + modelAccuracyLevel
        + '\''
        + ", modelLevel="
        + modelLevel
        + ", status="
        + status
        + '}';
  }
}
