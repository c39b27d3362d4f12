/*
 * Empty class whose only role is carrying the data binding build-info annotation.
 */
package app.di;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
