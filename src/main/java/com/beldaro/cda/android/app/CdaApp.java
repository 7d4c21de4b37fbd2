/*
 * Application class that builds ACRA's default configuration for itself, installs it and
 * initializes ACRA before the superclass start-up runs. The annotation asks for silent reporting
 * and deletion of old unsent reports at start.
 */
package com.beldaro.cda.android.app;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(
      deleteOldUnsentReportsOnApplicationStart = true,
      disableSSLCertValidation = false,
      formKey = "",
      mode = ReportingInteractionMode.SILENT
      )
public class CdaApp extends Application
{
   @Override
   public void onCreate()
   {
      final ACRAConfiguration acraCfg = ACRA.getNewDefaultConfig(this);
      ACRA.setConfig(acraCfg);
      ACRA.init(this);

      super.onCreate();
   }
}
