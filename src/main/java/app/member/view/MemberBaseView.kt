/*
 * Marks member screens as toggle views, adding no members of its own.
 */
package app.member.view

import app.view.contract.ToggleView

interface MemberBaseView : ToggleView {
}
