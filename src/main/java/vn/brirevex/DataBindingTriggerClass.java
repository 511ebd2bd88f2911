/*
 * Empty class that exists only to carry the @BindingBuildInfo annotation.
 */
package vn.brirevex;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
