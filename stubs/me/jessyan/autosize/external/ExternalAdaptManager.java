/* Stand-in for AndroidAutoSize's adaptation of third-party screens (see AutoSize): holds nothing. */
package me.jessyan.autosize.external;

public class ExternalAdaptManager {
}
