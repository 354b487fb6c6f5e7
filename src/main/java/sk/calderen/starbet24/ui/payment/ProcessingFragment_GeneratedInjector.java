/*
 * Declares one method that takes a ProcessingFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.payment;

public interface ProcessingFragment_GeneratedInjector {
  void injectProcessingFragment(ProcessingFragment processingFragment);
}
