package com.beldaro.sh.android.task.cmmn;

/**
 * Task interface.
 * 
 * The type parameters have the following meanings:
 * 
 * A: type of the parameters (which are passed to the task)
 * B: type of the return value (the return value of the task)
 */
public interface ITask<A, B> {
	/**
	 * Runs the task.
	 * @param params parameters which are passed to the task
	 * @return result of the task
	 * @throws Exception
	 */
	public B execute(A... params) throws Exception;
}
