/*
 * Abstract RxWorker base that passes its context and parameters up unchanged, while subclasses
 * supply createWork returning a Single result.
 */
package com.oblezo.data.jobs;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

/**
 * Default worker of the app
 */
public abstract class SkillCupWorker extends RxWorker {

    public SkillCupWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
