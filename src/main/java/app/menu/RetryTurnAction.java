/*
 * Replays the robot's turn once a drawn tile fits, keeping the retry flag and passing false for
 * passed.
 */
package app.menu;

class RetryTurnAction implements Runnable
{
	final NextStageAction nextStage;

	RetryTurnAction( final NextStageAction nextStageAction )
	{
		nextStage = nextStageAction;
	}

	@Override
	public void run()
	{
		System.out.println( "stage acık2 : " + nextStage.turnEnd.passed );
		nextStage.turnEnd.board.playTurn( nextStage.turnEnd.retry, false );
	}
}
