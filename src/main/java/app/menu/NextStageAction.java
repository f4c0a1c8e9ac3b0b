/*
 * Decides what follows a robot draw. If the robot can now play, boneyardGroup gets the
 * badge-offset action and RetryTurnAction replays the robot's turn. If it still cannot play while
 * tiles remain outside MODE_NO_PASS, playTurn runs with passed true and draws again, returning
 * early. Otherwise boneyardGroup gets the same action and PassTurnAction takes over.
 */
package app.menu;

import r1.f_2;

import u1.c0_2;

class NextStageAction extends c0_2.a_2
{
	final TurnEndAction turnEnd;

	NextStageAction( final TurnEndAction turnEndAction )
	{
		turnEnd = turnEndAction;
	}

	@Override
	public void run()
	{
		System.out.println( "stage acık : " + turnEnd.passed );
		
		q1.b_2 target;
		f_2 action;
		r1.b_2 fadeOut;
		Runnable callback;
		
		if ( turnEnd.board.markPlayableTiles( turnEnd.board.robotHand.tiles ) )
		{
			System.out.println( "stage acık1 : " + turnEnd.passed );
			target = turnEnd.board.boneyardGroup;
			action = r1.a_2.i( r1.a_2.g( turnEnd.board.boneyardBadge.H() - turnEnd.board.boneyardGroup.G() * 0.45F, turnEnd.board.boneyardBadge.J() - turnEnd.board.boneyardGroup.w() * 0.45F, 0.2F ), r1.a_2.o( 0.1F, 0.1F, 0.2F ) );
			fadeOut = r1.a_2.b( 0.0F );
			callback = new RetryTurnAction( this );
		}
		else if ( turnEnd.board.drawPile.size() > 0 && turnEnd.board.gameMode != BoardScreen.MODE_NO_PASS )
		{
			System.out.println( "stage acık3 : " + turnEnd.passed );
			turnEnd.board.playTurn( turnEnd.retry, true );
			return;
		}
		else
		{
			target = turnEnd.board.boneyardGroup;
			action = r1.a_2.i( r1.a_2.g( turnEnd.board.boneyardBadge.H() - turnEnd.board.boneyardGroup.G() * 0.45F, turnEnd.board.boneyardBadge.J() - turnEnd.board.boneyardGroup.w() * 0.45F, 0.2F ), r1.a_2.o( 0.1F, 0.1F, 0.2F ) );
			fadeOut = r1.a_2.b( 0.0F );
			callback = new PassTurnAction( this );
		}
		target.j( r1.a_2.s( action, fadeOut, r1.a_2.m( callback ) ) );
	}
}
