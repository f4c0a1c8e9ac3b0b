/*
 * Ends the round when neither side can play: passes the bundle's "winner" string to statusLabel.C0
 * and calls showRoundResult, reaching the board through the PassTurnAction, NextStageAction and
 * TurnEndAction references.
 */
package app.menu;

import u1.c0_2;

class WinnerAction extends c0_2.a_2
{
	final PassTurnAction passTurn;

	WinnerAction( final PassTurnAction passTurnAction )
	{
		passTurn = passTurnAction;
	}

	@Override
	public void run()
	{
		passTurn.nextStage.turnEnd.board.statusLabel.m();
		passTurn.nextStage.turnEnd.board.statusLabel.j( r1.a_2.b( 1.0F ) );
		passTurn.nextStage.turnEnd.board.statusLabel.C0( passTurn.nextStage.turnEnd.board.game.bundle.d( "winner" ) );
		passTurn.nextStage.turnEnd.board.showRoundResult();
	}
}
