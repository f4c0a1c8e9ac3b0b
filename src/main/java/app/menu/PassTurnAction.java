/*
 * Makes the robot pass after its failed draws. Checking the player's hand also hands them the
 * turn; when the player cannot play either, WinnerAction is passed to c0_2.c with 1.0F to end the
 * round.
 */
package app.menu;

import u1.c0_2;

class PassTurnAction implements Runnable
{
	final NextStageAction nextStage;

	PassTurnAction( final NextStageAction nextStageAction )
	{
		nextStage = nextStageAction;
	}

	@Override
	public void run()
	{
		nextStage.turnEnd.board.statusLabel.m();
		nextStage.turnEnd.board.statusLabel.j( r1.a_2.b( 1.0F ) );
		nextStage.turnEnd.board.statusLabel.C0( nextStage.turnEnd.board.game.bundle.d( "passes" ) );
		
		if ( !nextStage.turnEnd.board.markPlayableTiles( nextStage.turnEnd.board.playerHand.tiles ) )
		{
			c0_2.c( new WinnerAction( this ), 1.0F );
		}
	}
}
