function [X, Y] = taylor(BS, R, X0, Y0)
% TAYLOR  Locates a source in the plane by Taylor-series (Gauss-Newton) iteration.
%   [X, Y] = taylor(BS, R, X0, Y0): BS is N-by-2, row i the (x, y) of base station i, station 1
%   the reference; R holds the N-1 range differences R(i-1) = |P - BS(i,:)| - |P - BS(1,:)|.
%   Starting from (X0, Y0), each step is the least-squares solution of the range differences
%   linearised at the current point, until the step is tiny or 100 steps are done.
narginchk(4, 4);
N = size(BS, 1);
if size(BS, 2) ~= 2 || N < 3
    error('taylor: BS must be N-by-2 with N >= 3 stations');
end
if numel(R) ~= N - 1
    error('taylor: R must hold %d range differences, one for each station after the first', N - 1);
end
R = R(:);
P = [X0, Y0];
for k = 1:100
    d = sqrt(sum((BS - P) .^ 2, 2));
    u = (P - BS) ./ d;
    step = (u(2:N, :) - u(1, :)) \ (R - (d(2:N) - d(1)));
    P = P + step';
    if norm(step) <= 1e-12 * max(1, norm(P))
        break;
    end
end
X = P(1);
Y = P(2);
end
