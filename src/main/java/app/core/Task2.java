/*
 * Task that runs with a continuation through execute and exposes its outcome through getResult.
 */
package app.core;

import app.core.gv;

public interface Task2 extends BaseTask {

    Object execute(gv continuation);

    Object getResult();
}
