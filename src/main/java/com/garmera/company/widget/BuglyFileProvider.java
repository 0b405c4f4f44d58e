/*
 * Empty FileProvider subclass, so all of its behaviour comes from the support FileProvider.
 */
package com.garmera.company.widget;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
