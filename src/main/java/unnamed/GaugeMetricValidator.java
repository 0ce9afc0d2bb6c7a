package unnamed;

import com.google.firebase.perf.v1.GaugeMetric;

public final class GaugeMetricValidator extends MetricValidatorBase {

  public final GaugeMetric gaugeMetric;

  public GaugeMetricValidator(GaugeMetric gaugeMetric) {
    this.gaugeMetric = gaugeMetric;
  }

  /**
   * Validates the GaugeMetric instance. Valid if it contains session ID and is either of CPU, memory
   * or meta data.
   */
  @Override
  public boolean isValid() {
    // A session id is required; beyond that any CPU reading, memory reading or max heap metadata
    // suffices.
    return gaugeMetric.hasSessionId()
        && (gaugeMetric.getCpuMetricReadingsCount() > 0
            || gaugeMetric.getAndroidMemoryReadingsCount() > 0
            || (gaugeMetric.hasGaugeMetadata()
                && gaugeMetric.getGaugeMetadata().hasMaxAppJavaHeapMemoryKb()));
  }
}
